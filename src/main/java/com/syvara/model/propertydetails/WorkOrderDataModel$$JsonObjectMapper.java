/*
 * Converts WorkOrderDataModel to and from JSON: parse walks one object and passes each value to
 * parseField, which sets the matching field, and serialize writes every field back in key order.
 * It needs no nested mappers, since all values are flat ints or strings.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WorkOrderDataModel$$JsonObjectMapper extends JsonMapper<WorkOrderDataModel> {
  @Override
  public WorkOrderDataModel parse(JsonParser jsonParser) throws IOException {
    WorkOrderDataModel instance = new WorkOrderDataModel();
    // A parser that has not been read yet is first advanced onto its opening token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, JSON null included, is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // All handled values are scalars, so this only skips objects or arrays; for example, an
      // object under accepted sets 0 and is then skipped here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WorkOrderDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accepted".equals(fieldName)) {
      // Each int field converts numbers, numeric strings and booleans, so "1" or true gives 1;
      // null or text that cannot convert gives 0.
      instance.setAccepted(jsonParser.getValueAsInt());
    } else if ("cancelled".equals(fieldName)) {
      instance.setCancelled(jsonParser.getValueAsInt());
    } else if ("completed".equals(fieldName)) {
      instance.setCompleted(jsonParser.getValueAsInt());
    } else if ("description".equals(fieldName)) {
      // Strings store their text and numbers their digits; null, objects and arrays store null.
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("landlord_approval".equals(fieldName)) {
      instance.setLandlord_approval(jsonParser.getValueAsInt());
    } else if ("paused".equals(fieldName)) {
      instance.setPaused(jsonParser.getValueAsInt());
    } else if ("tradeperson_accepted".equals(fieldName)) {
      instance.setTradeperson_accepted(jsonParser.getValueAsInt());
    } else if ("tradeperson_name".equals(fieldName)) {
      instance.setTradeperson_name(jsonParser.getValueAsString(null));
    } else if ("tradeperson_start".equals(fieldName)) {
      instance.setTradeperson_start(jsonParser.getValueAsInt());
    } else if ("wo_id".equals(fieldName)) {
      instance.setWo_id(jsonParser.getValueAsString(null));
    } else if ("wo_pub_id".equals(fieldName)) {
      instance.setWo_pub_id(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(WorkOrderDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the fields go into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The seven int fields are always written, 0 included, so a parsed null reads back as 0.
    jsonGenerator.writeNumberField("accepted", object.getAccepted());
    jsonGenerator.writeNumberField("cancelled", object.getCancelled());
    jsonGenerator.writeNumberField("completed", object.getCompleted());
    // String fields are written only when non-null, so an absent key stays absent on output.
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    jsonGenerator.writeNumberField("landlord_approval", object.getLandlord_approval());
    jsonGenerator.writeNumberField("paused", object.getPaused());
    jsonGenerator.writeNumberField("tradeperson_accepted", object.getTradeperson_accepted());
    if (object.getTradeperson_name() != null) {
      jsonGenerator.writeStringField("tradeperson_name", object.getTradeperson_name());
    }
    jsonGenerator.writeNumberField("tradeperson_start", object.getTradeperson_start());
    if (object.getWo_id() != null) {
      jsonGenerator.writeStringField("wo_id", object.getWo_id());
    }
    if (object.getWo_pub_id() != null) {
      jsonGenerator.writeStringField("wo_pub_id", object.getWo_pub_id());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
