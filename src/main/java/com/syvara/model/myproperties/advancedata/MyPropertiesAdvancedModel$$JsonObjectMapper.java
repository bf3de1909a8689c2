/*
 * Reads and writes a MyPropertiesAdvancedModel, whose data key holds one nested object rather than
 * a list. That object is parsed and written by the MyPropertiesAdvancedDataModel mapper, and the
 * other keys are handled directly. parse iterates the outer object's keys and passes each to
 * parseField, and serialize writes data, error, message and status.
 */
package com.syvara.model.myproperties.advancedata;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyPropertiesAdvancedModel$$JsonObjectMapper extends JsonMapper<MyPropertiesAdvancedModel> {
  private static final JsonMapper<MyPropertiesAdvancedDataModel> COM_SYVARA_MODEL_MYPROPERTIES_ADVANCEDATA_MYPROPERTIESADVANCEDDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyPropertiesAdvancedDataModel.class);

  @Override
  public MyPropertiesAdvancedModel parse(JsonParser jsonParser) throws IOException {
    MyPropertiesAdvancedModel instance = new MyPropertiesAdvancedModel();
    // Advance only when the parser has not started; a nested call arrives already on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over the body of an object or array value that parseField did not read, such as one
      // under an unknown key, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyPropertiesAdvancedModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The nested mapper receives the parser positioned on the data value itself, and its result,
      // possibly null, replaces data.
      instance.setData(COM_SYVARA_MODEL_MYPROPERTIES_ADVANCEDATA_MYPROPERTIESADVANCEDDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsInt());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(MyPropertiesAdvancedModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The nested object is written after the data key with its own braces (true); a null data
    // writes no key.
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_SYVARA_MODEL_MYPROPERTIES_ADVANCEDATA_MYPROPERTIESADVANCEDDATAMODEL__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("error", object.getError());
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }
    jsonGenerator.writeBooleanField("status", object.isStatus());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
