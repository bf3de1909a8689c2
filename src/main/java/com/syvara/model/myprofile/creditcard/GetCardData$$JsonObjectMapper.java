/*
 * Converts GetCardData, one card entry, between JSON and objects for LoganSquare. parse advances
 * onto the object and passes each field to parseField, which keeps card_id, card_type and number
 * as text. serialize writes those three back and omits any that are null. GetCardModel's mapper
 * parses each element of its data array with the GetCardData mapper it gets from LoganSquare.
 */
package com.syvara.model.myprofile.creditcard;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetCardData$$JsonObjectMapper extends JsonMapper<GetCardData> {
  @Override
  public GetCardData parse(JsonParser jsonParser) throws IOException {
    GetCardData instance = new GetCardData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null element returns null here, and GetCardModel's mapper then adds that null to its
    // list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips object or array values of unknown fields so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetCardData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("card_id".equals(fieldName)) {
      instance.setCard_id(jsonParser.getValueAsString(null));
    } else if ("card_type".equals(fieldName)) {
      instance.setCard_type(jsonParser.getValueAsString(null));
    } else if ("number".equals(fieldName)) {
      // Taken as text, so a numeric JSON value such as 1234 becomes "1234".
      instance.setNumber(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(GetCardData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCard_id() != null) {
      jsonGenerator.writeStringField("card_id", object.getCard_id());
    }
    if (object.getCard_type() != null) {
      jsonGenerator.writeStringField("card_type", object.getCard_type());
    }
    if (object.getNumber() != null) {
      jsonGenerator.writeStringField("number", object.getNumber());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
