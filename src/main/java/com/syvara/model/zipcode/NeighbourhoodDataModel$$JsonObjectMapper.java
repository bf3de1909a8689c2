/*
 * Converts a NeighbourhoodDataModel to and from JSON with Jackson's streaming parser and
 * generator, following LoganSquare's JsonMapper contract. parse walks one JSON object and passes
 * each key with its value token to parseField, which calls the matching setter. The nested
 * "neighbourhood" array is handled element by element by a shared NeighbourhoodDataList mapper, in
 * both directions. serialize writes the same keys back and leaves out any field whose value is
 * null.
 */
package com.syvara.model.zipcode;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NeighbourhoodDataModel$$JsonObjectMapper extends JsonMapper<NeighbourhoodDataModel> {
  /**
   * Looked up once when the class loads, and shared by parseField and serialize for every array
   * element.
   */
  private static final JsonMapper<NeighbourhoodDataList> NEIGHBOURHOOD_DATA_LIST_MAPPER = LoganSquare.mapperFor(NeighbourhoodDataList.class);

  @Override
  public NeighbourhoodDataModel parse(JsonParser jsonParser) throws IOException {
    NeighbourhoodDataModel instance = new NeighbourhoodDataModel();
    // A fresh parser has no current token yet, so it is moved to the first one. A parser already
    // placed on a value, as in the array loop below, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a bare number, is skipped, and the method
    // returns null instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the FIELD_NAME token to its value, so parseField reads the value itself.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField left unread, for example under an
      // unknown key, this skips to its closing token so the loop continues at the next key. A
      // scalar value, or an array that was already read, needs no skipping.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NeighbourhoodDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys that match no branch are ignored. getValueAsString turns scalars into text (the number
    // 7 becomes "7") and returns null for JSON null, objects and arrays.
    if ("about".equals(fieldName)) {
      instance.setAbout(jsonParser.getValueAsString(null));
    } else if ("added_on".equals(fieldName)) {
      instance.setAdded_on(jsonParser.getValueAsString(null));
    } else if ("city_id".equals(fieldName)) {
      instance.setCity_id(jsonParser.getValueAsString(null));
    } else if ("neighbourhood".equals(fieldName)) {
      // Any value that is not an array, including JSON null, clears the field. An empty array []
      // gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<NeighbourhoodDataList> list = new ArrayList<NeighbourhoodDataList>();
        // Each nextToken lands on an element's first token. An element that is not an object makes
        // the inner parse return null, so [1] gives a list holding one null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(NEIGHBOURHOOD_DATA_LIST_MAPPER.parse(jsonParser));
        }
        instance.setNeighbourhood(list);
      } else {
        instance.setNeighbourhood(null);
      }
    } else if ("zip_end".equals(fieldName)) {
      instance.setZip_end(jsonParser.getValueAsString(null));
    } else if ("zip_start".equals(fieldName)) {
      instance.setZip_start(jsonParser.getValueAsString(null));
    } else if ("zone_id".equals(fieldName)) {
      instance.setZone_id(jsonParser.getValueAsString(null));
    } else if ("zone_range".equals(fieldName)) {
      instance.setZone_range(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(NeighbourhoodDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the caller has already opened an enclosing object, and only the fields are
    // written into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAbout() != null) {
      jsonGenerator.writeStringField("about", object.getAbout());
    }
    if (object.getAdded_on() != null) {
      jsonGenerator.writeStringField("added_on", object.getAdded_on());
    }
    if (object.getCity_id() != null) {
      jsonGenerator.writeStringField("city_id", object.getCity_id());
    }
    List<NeighbourhoodDataList> neighbourhoodList = object.getNeighbourhood();
    // A null list leaves out the key entirely. An empty list writes "neighbourhood":[].
    if (neighbourhoodList != null) {
      jsonGenerator.writeFieldName("neighbourhood");
      jsonGenerator.writeStartArray();
      for (NeighbourhoodDataList element : neighbourhoodList) {
        // Null elements are dropped, so a list of [a, null] writes an array with one object.
        if (element != null) {
          NEIGHBOURHOOD_DATA_LIST_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getZip_end() != null) {
      jsonGenerator.writeStringField("zip_end", object.getZip_end());
    }
    if (object.getZip_start() != null) {
      jsonGenerator.writeStringField("zip_start", object.getZip_start());
    }
    if (object.getZone_id() != null) {
      jsonGenerator.writeStringField("zone_id", object.getZone_id());
    }
    if (object.getZone_range() != null) {
      jsonGenerator.writeStringField("zone_range", object.getZone_range());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
