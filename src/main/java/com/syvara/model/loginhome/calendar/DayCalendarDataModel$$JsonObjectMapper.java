/*
 * Converts one DayCalendarDataModel to and from a JSON object whose nine keys are all strings. The
 * DayCalendarModel mapper calls parse once per element of its data array, so parse starts from the
 * element's own START_OBJECT rather than reading a new token. parseField matches each key and
 * stores its value as text. serialize writes back only the keys that are set.
 */
package com.syvara.model.loginhome.calendar;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DayCalendarDataModel$$JsonObjectMapper extends JsonMapper<DayCalendarDataModel> {
  @Override
  public DayCalendarDataModel parse(JsonParser jsonParser) throws IOException {
    DayCalendarDataModel instance = new DayCalendarDataModel();
    // Only a fresh parser lacks a current token. When called per array element the parser is
    // already on the element's first token and is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null or scalar element gives null, and the calling list keeps that null as an entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed for json_data and any unknown key that arrives as an object or array. Without it
      // the loop would treat that value's inner keys as this object's own.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DayCalendarDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appointment_type".equals(fieldName)) {
      instance.setAppointment_type(jsonParser.getValueAsString(null));
    } else if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.getValueAsString(null));
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("end_time".equals(fieldName)) {
      instance.setEnd_time(jsonParser.getValueAsString(null));
    } else if ("json_data".equals(fieldName)) {
      // If json_data arrives as a nested object or array rather than a quoted string, this stores
      // null. The skipChildren in parse then passes over the value.
      instance.setJson_data(jsonParser.getValueAsString(null));
    } else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("property_pub_id".equals(fieldName)) {
      // Kept as the raw string. A numeric value such as 42 becomes "42".
      instance.setProperty_pub_id(jsonParser.getValueAsString(null));
    } else if ("start_time".equals(fieldName)) {
      instance.setStart_time(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(DayCalendarDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Keys go out in alphabetical order, not in the model's field order. Readers that match by key
    // name are unaffected.
    if (object.getAppointment_type() != null) {
      jsonGenerator.writeStringField("appointment_type", object.getAppointment_type());
    }
    if (object.getDate() != null) {
      jsonGenerator.writeStringField("date", object.getDate());
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getEnd_time() != null) {
      jsonGenerator.writeStringField("end_time", object.getEnd_time());
    }
    if (object.getJson_data() != null) {
      jsonGenerator.writeStringField("json_data", object.getJson_data());
    }
    if (object.getMobile() != null) {
      jsonGenerator.writeStringField("mobile", object.getMobile());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getProperty_pub_id() != null) {
      jsonGenerator.writeStringField("property_pub_id", object.getProperty_pub_id());
    }
    if (object.getStart_time() != null) {
      jsonGenerator.writeStringField("start_time", object.getStart_time());
    }
    // With writeStartAndEnd true, as the list mapper passes, each element becomes its own braced
    // object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
