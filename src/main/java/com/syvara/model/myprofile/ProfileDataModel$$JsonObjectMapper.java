/*
 * Converts ProfileDataModel to and from JSON with Jackson's streaming parser and generator,
 * binding its two string fields to the keys "loyalty_partner_id" and "number". parse walks one
 * object key by key and hands each value to parseField; serialize writes back the fields that are
 * not null under the same keys.
 */
package com.syvara.model.myprofile;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProfileDataModel$$JsonObjectMapper extends JsonMapper<ProfileDataModel> {

  @Override
  public ProfileDataModel parse(JsonParser jsonParser) throws IOException {
    ProfileDataModel instance = new ProfileDataModel();
    // A parser that has not been read yet has no current token, so it is advanced once onto the
    // opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null or an array, yields null; skipChildren first
    // consumes an array or object so the stream ends up past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array under a key that parseField ignores, so its inner keys are
      // not read as top-level ones.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("loyalty_partner_id".equals(fieldName)) {
      instance.setLoyality_id(jsonParser.getValueAsString(null));
    } else if ("number".equals(fieldName)) {
      instance.setLoyalty_no(jsonParser.getValueAsString(null));
    }
  }


  @Override
  public void serialize(ProfileDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getLoyality_id() != null) {
      jsonGenerator.writeStringField("loyalty_partner_id", object.getLoyality_id());
    }

    if (object.getLoyalty_no() != null) {
      jsonGenerator.writeStringField("number", object.getLoyalty_no());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
