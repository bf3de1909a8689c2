/*
 * Reads and writes ISDData as a flat JSON object with the string fields country_id, isd_code and
 * short. parse walks the object's fields and calls parseField for each, and unknown keys are
 * skipped. serialize leaves out null fields and writes the braces only when writeStartAndEnd is
 * true.
 */
package com.syvara.model.common;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ISDData$$JsonObjectMapper extends JsonMapper<ISDData> {
  @Override
  public ISDData parse(JsonParser jsonParser) throws IOException {
    ISDData instance = new ISDData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value yields null, so callers must handle a missing entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This steps past nested values so that the loop's next token is the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ISDData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("country_id".equals(fieldName)) {
      // Numeric JSON values are turned into their text, such as 91 into "91", and JSON nulls leave
      // the field null.
      instance.setCountry_id(jsonParser.getValueAsString(null));
    } else if ("isd_code".equals(fieldName)) {
      instance.setIsd_code(jsonParser.getValueAsString(null));
    } else if ("short".equals(fieldName)) {
      // The JSON key "short" maps to shortName, because short is a Java keyword and cannot name
      // the field.
      instance.setShortName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ISDData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCountry_id() != null) {
      jsonGenerator.writeStringField("country_id", object.getCountry_id());
    }
    if (object.getIsd_code() != null) {
      jsonGenerator.writeStringField("isd_code", object.getIsd_code());
    }
    if (object.getShortName() != null) {
      jsonGenerator.writeStringField("short", object.getShortName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
