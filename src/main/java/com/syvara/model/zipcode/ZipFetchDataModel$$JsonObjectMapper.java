/*
 * Converts a ZipFetchDataModel to and from JSON. parse walks one object and passes each key to
 * parseField, which stores the four known keys as strings through the setters. serialize writes
 * back only the fields that are not null.
 */
package com.syvara.model.zipcode;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ZipFetchDataModel$$JsonObjectMapper extends JsonMapper<ZipFetchDataModel> {

  @Override
  public ZipFetchDataModel parse(JsonParser jsonParser) throws IOException {
    ZipFetchDataModel instance = new ZipFetchDataModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped, and null is returned instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array under a key that parseField ignored, leaving the parser at the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ZipFetchDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("added_on".equals(fieldName)) {
      instance.setAdded_on(jsonParser.getValueAsString(null));
    } else if ("customer_id".equals(fieldName)) {
      instance.setCustomer_id(jsonParser.getValueAsString(null));
    } else if ("favourite_zipcode_id".equals(fieldName)) {
      // Read as text here, so a JSON number 12 is stored as "12". JSON null, or an object, gives
      // null.
      instance.setFavourite_zipcode_id(jsonParser.getValueAsString(null));
    } else if ("zipcode".equals(fieldName)) {
      instance.setZipcode(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ZipFetchDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each field that is null is left out, so an instance with nothing set serializes to {}.
    if (object.getAdded_on() != null) {
      jsonGenerator.writeStringField("added_on", object.getAdded_on());
    }
    if (object.getCustomer_id() != null) {
      jsonGenerator.writeStringField("customer_id", object.getCustomer_id());
    }
    if (object.getFavourite_zipcode_id() != null) {
      jsonGenerator.writeStringField("favourite_zipcode_id", object.getFavourite_zipcode_id());
    }
    if (object.getZipcode() != null) {
      jsonGenerator.writeStringField("zipcode", object.getZipcode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
