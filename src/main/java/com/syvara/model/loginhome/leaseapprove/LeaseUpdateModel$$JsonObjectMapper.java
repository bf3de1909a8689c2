/*
 * Converts between LeaseUpdateModel and a flat JSON object of nine string-valued keys with
 * Jackson's streaming API. parse hands each value to parseField, which calls the setter named by
 * the key. serialize writes each non-null getter value back under the same key, so serialized
 * output parses back to the same values.
 */
package com.syvara.model.loginhome.leaseapprove;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LeaseUpdateModel$$JsonObjectMapper extends JsonMapper<LeaseUpdateModel> {
  public LeaseUpdateModel parse(JsonParser jsonParser) throws IOException {
    LeaseUpdateModel instance = new LeaseUpdateModel();
    // Moves an unstarted parser onto its first token; one already at the object's start is left
    // there.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object is skipped whole and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value for parseField; skipChildren then passes over any nested
      // value so the loop resumes at the next key.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(LeaseUpdateModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unmatched keys are ignored; getValueAsString(null) reads a number 2 as "2" and JSON null,
    // objects and arrays as null.
    if("bond1".equals(fieldName)) {
      instance.setBond1(jsonParser.getValueAsString(null));
    } else if("bond2".equals(fieldName)) {
      instance.setBond2(jsonParser.getValueAsString(null));
    } else if("content".equals(fieldName)) {
      instance.setContent(jsonParser.getValueAsString(null));
    } else if("frequency".equals(fieldName)) {
      instance.setFrequency(jsonParser.getValueAsString(null));
    } else if("lease_end".equals(fieldName)) {
      instance.setLease_end(jsonParser.getValueAsString(null));
    } else if("lease_id".equals(fieldName)) {
      instance.setLease_id(jsonParser.getValueAsString(null));
    } else if("lease_start".equals(fieldName)) {
      instance.setLease_start(jsonParser.getValueAsString(null));
    } else if("rent".equals(fieldName)) {
      instance.setRent(jsonParser.getValueAsString(null));
    } else if("who".equals(fieldName)) {
      instance.setWho(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(LeaseUpdateModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted and keys come out alphabetically; with writeStartAndEnd false only
    // the fields are written.
    if (object.getBond1() != null) {
      jsonGenerator.writeStringField("bond1", object.getBond1());
    }
    if (object.getBond2() != null) {
      jsonGenerator.writeStringField("bond2", object.getBond2());
    }
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    if (object.getFrequency() != null) {
      jsonGenerator.writeStringField("frequency", object.getFrequency());
    }
    if (object.getLease_end() != null) {
      jsonGenerator.writeStringField("lease_end", object.getLease_end());
    }
    if (object.getLease_id() != null) {
      jsonGenerator.writeStringField("lease_id", object.getLease_id());
    }
    if (object.getLease_start() != null) {
      jsonGenerator.writeStringField("lease_start", object.getLease_start());
    }
    if (object.getRent() != null) {
      jsonGenerator.writeStringField("rent", object.getRent());
    }
    if (object.getWho() != null) {
      jsonGenerator.writeStringField("who", object.getWho());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
