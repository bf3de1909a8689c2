/*
 * Reads a MaintainenceTypeValueModel from a JSON object with the string keys key and value, and
 * writes it back with the same two keys. parse drives the loop over fields, parseField copies each
 * known one into the model, and serialize emits only the non-null ones.
 */
package com.syvara.model.myproperties.basicdata;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MaintainenceTypeValueModel$$JsonObjectMapper extends JsonMapper<MaintainenceTypeValueModel> {
  @Override
  public MaintainenceTypeValueModel parse(JsonParser jsonParser) throws IOException {
    MaintainenceTypeValueModel instance = new MaintainenceTypeValueModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // With no object there is no model: non-object input returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Example: {"key":"a","value":2,"x":{}} sets key to "a" and value to "2", and skipChildren
    // passes over the unknown x object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MaintainenceTypeValueModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("key".equals(fieldName)) {
      instance.setKey(jsonParser.getValueAsString(null));
    } else if ("value".equals(fieldName)) {
      instance.setValue(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MaintainenceTypeValueModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getKey() != null) {
      jsonGenerator.writeStringField("key", object.getKey());
    }
    // With both fields null, writeStartAndEnd true gives {} and false writes nothing.
    if (object.getValue() != null) {
      jsonGenerator.writeStringField("value", object.getValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
