/*
 * Converts JSON to and from NeighbourhoodDataList, one neighbourhood link. parse checks that the
 * parser sits on an object, then loops over its fields and passes each name and value to
 * parseField, which copies icon, name and url as strings and ignores other keys. serialize writes
 * the three strings back and skips each one that is null, so a round trip of {"name":"Elm"} yields
 * that single key again.
 */
package com.syvara.model.zipcode;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NeighbourhoodDataList$$JsonObjectMapper extends JsonMapper<NeighbourhoodDataList> {
  @Override
  public NeighbourhoodDataList parse(JsonParser jsonParser) throws IOException {
    NeighbourhoodDataList instance = new NeighbourhoodDataList();
    // Advances to the first token only when the parser has not been read yet; a caller that has
    // already moved onto the object keeps its position.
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
      // Steps over any nested object or array that parseField left unread, which keeps the loop
      // positioned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NeighbourhoodDataList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("icon".equals(fieldName)) {
      // A number or boolean here comes back as its text, and a JSON null comes back as null.
      instance.setIcon(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(NeighbourhoodDataList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getIcon() != null) {
      jsonGenerator.writeStringField("icon", object.getIcon());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
