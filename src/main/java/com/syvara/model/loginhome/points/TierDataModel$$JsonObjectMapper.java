/*
 * Converts a TierDataModel's three string fields, min_month, name and tier_id, to and from JSON,
 * with no nested mappers. parse checks for an opening object and passes each field's value to
 * parseField. serialize writes only the strings that are non-null.
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TierDataModel$$JsonObjectMapper extends JsonMapper<TierDataModel> {

  @Override
  public TierDataModel parse(JsonParser jsonParser) throws IOException {
    TierDataModel instance = new TierDataModel();
    // A parser that has not been read yet is moved to its first token. A value that is not an
    // object returns null after being skipped.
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
      // Unknown keys whose values are objects or arrays are skipped whole here so the loop reaches
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TierDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("min_month".equals(fieldName)) {
      // Each value is read as text: a JSON number 6 becomes "6", while JSON null, an object or an
      // array gives null.
      instance.setMin_month(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("tier_id".equals(fieldName)) {
      instance.setTier_id(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(TierDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out, so a model with all three null is written as {} when
    // writeStartAndEnd is true.
    if (object.getMin_month() != null) {
      jsonGenerator.writeStringField("min_month", object.getMin_month());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getTier_id() != null) {
      jsonGenerator.writeStringField("tier_id", object.getTier_id());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
