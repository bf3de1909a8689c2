/*
 * Maps PartnerDataModel to and from JSON for LoganSquare. parse opens one object and forwards each
 * field to parseField, which keeps loyalty_partner_id and name as strings and ignores the rest.
 * serialize writes back only the non-null values, wrapped in its own braces unless the caller asks
 * otherwise.
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PartnerDataModel$$JsonObjectMapper extends JsonMapper<PartnerDataModel> {
  @Override
  public PartnerDataModel parse(JsonParser jsonParser) throws IOException {
    PartnerDataModel instance = new PartnerDataModel();
    // A fresh parser has no current token yet; a caller that has already advanced onto the object
    // skips this step.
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PartnerDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("loyalty_partner_id".equals(fieldName)) {
      // An id sent as a number is kept as its text, so 7 becomes "7".
      instance.setLoyalty_partner_id(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PartnerDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields go into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLoyalty_partner_id() != null) {
      jsonGenerator.writeStringField("loyalty_partner_id", object.getLoyalty_partner_id());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
