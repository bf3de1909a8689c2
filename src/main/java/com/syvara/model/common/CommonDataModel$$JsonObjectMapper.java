/*
 * Reads and writes CommonDataModel as a flat JSON object with three string fields, using Jackson's
 * streaming parser and generator. parse walks the object's fields one by one and hands each to
 * parseField, which sets the field whose key matches. serialize writes only fields that are not
 * null.
 */
package com.syvara.model.common;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CommonDataModel$$JsonObjectMapper extends JsonMapper<CommonDataModel> {
  @Override
  public CommonDataModel parse(JsonParser jsonParser) throws IOException {
    CommonDataModel instance = new CommonDataModel();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as an array or a JSON null, is skipped whole, and the
    // method returns null instead of a model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name and steps onto its value before calling parseField.
    // skipChildren then skips a nested object or array value, so the next nextToken lands on the
    // following name. Keys parseField does not know are skipped the same way.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CommonDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("landlord_video_url".equals(fieldName)) {
      // getValueAsString(null) gives the text of any scalar value, such as "12" for the number 12,
      // and null for a JSON null, object or array.
      instance.setLandlord_video_url(jsonParser.getValueAsString(null));
    } else if ("privacy_policies_url".equals(fieldName)) {
      instance.setPrivacy_policies_url(jsonParser.getValueAsString(null));
    } else if ("terms_conditions_url".equals(fieldName)) {
      instance.setTerms_conditions_url(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CommonDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the fields are written into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out of the output, not written as a JSON null.
    if (object.getLandlord_video_url() != null) {
      jsonGenerator.writeStringField("landlord_video_url", object.getLandlord_video_url());
    }
    if (object.getPrivacy_policies_url() != null) {
      jsonGenerator.writeStringField("privacy_policies_url", object.getPrivacy_policies_url());
    }
    if (object.getTerms_conditions_url() != null) {
      jsonGenerator.writeStringField("terms_conditions_url", object.getTerms_conditions_url());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
