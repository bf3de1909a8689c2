/*
 * Converts between JSON objects and MyPropertiesDocsDataModel as a LoganSquare JsonMapper driven
 * by a streaming Jackson parser and generator. parse walks the object's keys and hands each value
 * token to parseField, which fills one of four int properties by key name; serialize writes the
 * same four numbers back, inside braces only when asked.
 */
package com.syvara.model.myproperties.docs;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyPropertiesDocsDataModel$$JsonObjectMapper extends JsonMapper<MyPropertiesDocsDataModel> {

  @Override
  public MyPropertiesDocsDataModel parse(JsonParser jsonParser) throws IOException {
    MyPropertiesDocsDataModel instance = new MyPropertiesDocsDataModel();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, is skipped whole and gives
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that parseField did not read, such as an unknown key
      // holding an object, so the next loop step lands on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyPropertiesDocsDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsInt yields 0 for values it cannot convert and turns text such as "12" into 12;
    // unknown keys fall through and are ignored.
    if ("bill".equals(fieldName)) {
      instance.setBill(jsonParser.getValueAsInt());
    }
    else if ("insurance".equals(fieldName)) {
      instance.setInsurance(jsonParser.getValueAsInt());
    }
    else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsInt());
    }
    else if ("warranty".equals(fieldName)) {
      instance.setWarranty(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(MyPropertiesDocsDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // All four keys are always written, even when 0, since an int cannot mark a missing value.
    jsonGenerator.writeNumberField("bill", object.getBill());
    jsonGenerator.writeNumberField("insurance", object.getInsurance());
    jsonGenerator.writeNumberField("title", object.getTitle());
    jsonGenerator.writeNumberField("warranty", object.getWarranty());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
