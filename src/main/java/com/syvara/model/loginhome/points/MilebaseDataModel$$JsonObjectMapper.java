/*
 * Serializes MilebaseDataModel for LoganSquare over Jackson's streaming API. parse advances to the
 * opening brace of one object, then loops over its fields and calls parseField with the parser
 * sitting on each value. parseField sets amount, service_type or type as text and ignores any
 * other name. serialize writes the three strings back and skips nulls.
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MilebaseDataModel$$JsonObjectMapper extends JsonMapper<MilebaseDataModel> {
  @Override
  public MilebaseDataModel parse(JsonParser jsonParser) throws IOException {
    MilebaseDataModel instance = new MilebaseDataModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as null or a number, gives a null result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips over an object or array value that parseField left unread, so the next nextToken
      // lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MilebaseDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      // A numeric amount such as 2.5 is stored as the string "2.5".
      instance.setAmount(jsonParser.getValueAsString(null));
    } else if ("service_type".equals(fieldName)) {
      instance.setService_type(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MilebaseDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAmount() != null) {
      jsonGenerator.writeStringField("amount", object.getAmount());
    }
    if (object.getService_type() != null) {
      jsonGenerator.writeStringField("service_type", object.getService_type());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
