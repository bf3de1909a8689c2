/*
 * Handles ProfileModel, which has no JSON fields, for LoganSquare. parse accepts one object, steps
 * past every field without storing anything, and returns an empty instance. serialize writes only
 * the braces, or nothing at all when writeStartAndEnd is false.
 */
package com.syvara.model.myprofile;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProfileModel$$JsonObjectMapper extends JsonMapper<ProfileModel> {
  @Override
  public ProfileModel parse(JsonParser jsonParser) throws IOException {
    ProfileModel instance = new ProfileModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object input still returns null, not an empty instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Because parseField does nothing, this call is what skips object or array values so the
      // loop reaches the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileModel instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(ProfileModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
