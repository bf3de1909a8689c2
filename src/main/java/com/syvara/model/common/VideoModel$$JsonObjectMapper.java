/*
 * Converts VideoModel to and from JSON. parse walks the keys of one object and hands each value to
 * parseField, which sets status, error and message directly. For "data", parseField builds an
 * ArrayList by running the VideoDataModel mapper on each array element. serialize reverses this,
 * writing each non-null element through the same element mapper and always writing "error" and
 * "status".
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

public final class VideoModel$$JsonObjectMapper extends JsonMapper<VideoModel> {
  /**
   * Resolved once for the class and shared by parseField and serialize.
   */
  private static final JsonMapper<VideoDataModel> COM_SYVARA_MODEL_COMMON_VIDEODATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(VideoDataModel.class);

  @Override
  public VideoModel parse(JsonParser jsonParser) throws IOException {
    VideoModel instance = new VideoModel();
    // Reads the first token only for a fresh parser. A parser handed in by an outer mapper is
    // already on START_OBJECT.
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
  public void parseField(VideoModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The element loop stops at END_ARRAY. Each element mapper consumes its whole object, so the
      // next nextToken lands on the following element or on the array end.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<VideoDataModel> list = new ArrayList<VideoDataModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object is added as null, so "data": [{...}, 3] gives a list
          // of size 2 whose second entry is null.
          list.add(COM_SYVARA_MODEL_COMMON_VIDEODATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setData(list);
      } else {
        // A non-array value such as null, a string or an object leaves data null. Any object left
        // here is then skipped by parse.
        instance.setData(null);
      }
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsInt());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(VideoModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<VideoDataModel> dataList = object.getData();
    if (dataList != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (VideoDataModel element : dataList) {
        // Null entries are dropped on output, so the size-2 list above serializes as a one-element
        // array.
        if (element != null) {
          COM_SYVARA_MODEL_COMMON_VIDEODATAMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // getError() is a primitive, so a response without an "error" key serializes as "error": 0.
    jsonGenerator.writeNumberField("error", object.getError());
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }
    jsonGenerator.writeBooleanField("status", object.isStatus());
    // When writeStartAndEnd is false the caller owns the braces, which lets these keys be written
    // into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
