/*
 * Maps a JSON object that carries no fields, using LoganSquare with Jackson's streaming parser and
 * generator. parse returns a new empty ForgotPasswordData, and serialize writes either an empty
 * object or nothing.
 */
package com.syvara.model.loginhome.forgotpassword;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ForgotPasswordData$$JsonObjectMapper extends JsonMapper<ForgotPasswordData> {
  public ForgotPasswordData parse(JsonParser jsonParser) throws IOException {
    ForgotPasswordData instance = new ForgotPasswordData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a JSON null, is skipped whole and yields
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void serialize(ForgotPasswordData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Empty, so every key is ignored, and the skipChildren call in parse steps over its value
   * however deeply nested.
   */
  public void parseField(ForgotPasswordData instance, String fieldName, JsonParser jsonParser) throws IOException {
  }
}
