/*
 * Converts ProfileUpdateDataModel to and from JSON by the same key-by-key walk as the profile
 * mapper, but under the keys "loyalty_id" and "loyalty_number". parse reads one object and passes
 * each value to parseField; serialize writes back only the fields that are not null.
 */
package com.syvara.model.myprofile;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProfileUpdateDataModel$$JsonObjectMapper extends JsonMapper<ProfileUpdateDataModel> {

  @Override
  public ProfileUpdateDataModel parse(JsonParser jsonParser) throws IOException {
    ProfileUpdateDataModel instance = new ProfileUpdateDataModel();
    // The parser is stepped forward only when it has not produced a token yet, so a parser already
    // positioned on the object is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object returns null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // A nested structure under an unknown key is skipped whole, so the next nextToken call lands
      // on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileUpdateDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("loyalty_id".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null, object or array, which leaves the
      // field null; a number comes back as its text, such as 42 becoming "42".
      instance.setLoyality_id(jsonParser.getValueAsString(null));
    } else if ("loyalty_number".equals(fieldName)) {
      instance.setLoyalty_no(jsonParser.getValueAsString(null));
    }
  }


  @Override
  public void serialize(ProfileUpdateDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getLoyality_id() != null) {
      jsonGenerator.writeStringField("loyalty_id", object.getLoyality_id());
    }

    if (object.getLoyalty_no() != null) {
      jsonGenerator.writeStringField("loyalty_number", object.getLoyalty_no());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
