/*
 * Reads and writes the three string keys of one VideoDataModel. parse expects an object and
 * returns null otherwise; parseField copies "link", "thumb" and "title" and ignores any other key.
 * serialize writes only the keys that are non-null.
 */
package com.syvara.model.common;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VideoDataModel$$JsonObjectMapper extends JsonMapper<VideoDataModel> {
  @Override
  public VideoDataModel parse(JsonParser jsonParser) throws IOException {
    VideoDataModel instance = new VideoDataModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for anything but an object. Because of this, a list element such as "x" inside
    // a VideoModel "data" array becomes a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over an unknown key whose value is an object or array, so that its inner keys are
      // not read as keys of this video.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VideoDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) yields null for a JSON null, an object or an array, and the text form
    // for other scalars: "title": 5 becomes "5".
    if ("link".equals(fieldName)) {
      instance.setLink(jsonParser.getValueAsString(null));
    } else if ("thumb".equals(fieldName)) {
      instance.setThumb(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(VideoDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted rather than written as JSON null, so a video with only a title
    // serializes as {"title": "..."}.
    if (object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }
    if (object.getThumb() != null) {
      jsonGenerator.writeStringField("thumb", object.getThumb());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
