/*
 * Converts a RemoveZipModel to and from JSON. parse walks one object and hands each key to
 * parseField, which reads only "favourite_zipcode_id" as an int. serialize always writes that one
 * field.
 */
package com.syvara.model.zipcode;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RemoveZipModel$$JsonObjectMapper extends JsonMapper<RemoveZipModel> {

  @Override
  public RemoveZipModel parse(JsonParser jsonParser) throws IOException {
    RemoveZipModel instance = new RemoveZipModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped, and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array under an ignored key, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RemoveZipModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("favourite_zipcode_id".equals(fieldName)) {
      // A numeric string such as "12" becomes 12. A null, or text that cannot be converted, yields
      // 0.
      instance.setFavourite_zipcode_id(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(RemoveZipModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // An int can never be null, so the key is always written, as 0 when it was never set.
    jsonGenerator.writeNumberField("favourite_zipcode_id", object.getFavourite_zipcode_id());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
