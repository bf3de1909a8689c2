/*
 * Maps one notification object with two string keys, "added_on" and "data", to and from
 * NotifyDataModel. parse drives the key loop and parseField copies each recognised value;
 * serialize writes each key only when its field is non-null.
 */
package com.syvara.model.notification;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NotifyDataModel$$JsonObjectMapper extends JsonMapper<NotifyDataModel> {
  @Override
  public NotifyDataModel parse(JsonParser jsonParser) throws IOException {
    NotifyDataModel instance = new NotifyDataModel();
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
  public void parseField(NotifyDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("added_on".equals(fieldName)) {
      instance.setAdded_on(jsonParser.getValueAsString(null));
    } else if ("data".equals(fieldName)) {
      // getValueAsString returns text only for scalar values. If "data" arrives as a nested object
      // rather than a string, this sets null and parse skips the object; a number such as 12
      // becomes "12".
      instance.setData(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(NotifyDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out rather than written as JSON null.
    if (object.getAdded_on() != null) {
      jsonGenerator.writeStringField("added_on", object.getAdded_on());
    }
    if (object.getData() != null) {
      jsonGenerator.writeStringField("data", object.getData());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
