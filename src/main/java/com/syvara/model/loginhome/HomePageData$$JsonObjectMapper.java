/*
 * Converts HomePageData to and from JSON for LoganSquare, using Jackson's streaming parser and
 * generator. parse walks one JSON object and hands each key, with the parser placed on its value,
 * to parseField. parseField copies the seven known keys into the matching setters as strings.
 * serialize writes back only the fields that are not null. No field is typed: a JSON number such
 * as "rent": 1500 is stored as the text "1500", so values do not round-trip as numbers.
 */
package com.syvara.model.loginhome;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HomePageData$$JsonObjectMapper extends JsonMapper<HomePageData> {
  @Override
  public HomePageData parse(JsonParser jsonParser) throws IOException {
    HomePageData instance = new HomePageData();
    // A parser that has not read anything yet has no current token, so it is advanced once; a
    // parser already placed on an object, as when a list parser calls in, is used where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null, a string or an array, yields null.
    // skipChildren consumes a whole array so the stream stays aligned for the caller.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the nextToken inside the loop moves onto its
    // value before parseField reads it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // A value left unread, such as an object or array under an unknown key, is skipped here so
      // the next nextToken lands on the following key; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HomePageData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("calendar_count".equals(fieldName)) {
      instance.setCalendar_count(jsonParser.getValueAsString(null));
    } else if ("lease_approve".equals(fieldName)) {
      instance.setLease_approve(jsonParser.getValueAsString(null));
    } else if ("membership_type".equals(fieldName)) {
      instance.setMembership_type(jsonParser.getValueAsString(null));
    } else if ("points".equals(fieldName)) {
      instance.setPoints(jsonParser.getValueAsString(null));
    } else if ("properties".equals(fieldName)) {
      instance.setProperties(jsonParser.getValueAsString(null));
    } else if ("rent".equals(fieldName)) {
      instance.setRent(jsonParser.getValueAsString(null));
    } else if ("since".equals(fieldName)) {
      instance.setSince(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(HomePageData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out instead of being written as JSON null, and parsing the output
    // leaves them null again.
    if (object.getCalendar_count() != null) {
      jsonGenerator.writeStringField("calendar_count", object.getCalendar_count());
    }

    if (object.getLease_approve() != null) {
      jsonGenerator.writeStringField("lease_approve", object.getLease_approve());
    }

    if (object.getMembership_type() != null) {
      jsonGenerator.writeStringField("membership_type", object.getMembership_type());
    }

    if (object.getPoints() != null) {
      jsonGenerator.writeStringField("points", object.getPoints());
    }

    if (object.getProperties() != null) {
      jsonGenerator.writeStringField("properties", object.getProperties());
    }

    if (object.getRent() != null) {
      jsonGenerator.writeStringField("rent", object.getRent());
    }

    if (object.getSince() != null) {
      jsonGenerator.writeStringField("since", object.getSince());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
