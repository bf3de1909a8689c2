/*
 * Converts ISDModel to and from JSON with a streaming Jackson parser and generator. parse checks
 * that the input is an object, then walks its keys one at a time and hands each value to
 * parseField, which fills the matching setter and ignores any other key. Each element of the
 * "data" array is delegated to the ISDData mapper. serialize writes the same four keys back,
 * always emitting "error" and "status" but only the keys whose values are non-null.
 */
package com.syvara.model.common;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ISDModel$$JsonObjectMapper extends JsonMapper<ISDModel> {
  /**
   * The element mapper is looked up once, when the class loads, and reused for every array element
   * in both directions.
   */
  private static final JsonMapper<ISDData> COM_SYVARA_MODEL_COMMON_ISDDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ISDData.class);

  @Override
  public ISDModel parse(JsonParser jsonParser) throws IOException {
    ISDModel instance = new ISDModel();
    // A fresh parser has no current token yet, so one is read; a parser already placed on the
    // value by an outer mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any input that is not an object, such as a bare array or a literal null, is skipped as a
    // whole and yields null rather than an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that parseField left unread, for example an unknown key
      // holding an object. When parseField has already consumed a value, the current token is an
      // end or scalar token, so this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ISDModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A JSON null or any other non-array value clears the list, so "data": null and "data": {}
      // both leave getData() returning null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ISDData> list = new ArrayList<ISDData>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SYVARA_MODEL_COMMON_ISDDATA__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setData(list);
      } else {
        instance.setData(null);
      }
    } else if ("error".equals(fieldName)) {
      // Coerced by Jackson: "error": "7" becomes 7, and a value that cannot be read as an int
      // becomes 0.
      instance.setError(jsonParser.getValueAsInt());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(ISDModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list leaves the "data" key out entirely, while an empty list is written as "data":
    // [].
    List<ISDData> dataList = object.getData();
    if (dataList != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (ISDData element : dataList) {
        if (element != null) {
          COM_SYVARA_MODEL_COMMON_ISDDATA__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Written even when the response lacked the key, so a missing "error" serializes as 0 and a
    // missing "status" as false.
    jsonGenerator.writeNumberField("error", object.getError());
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }
    jsonGenerator.writeBooleanField("status", object.isStatus());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
