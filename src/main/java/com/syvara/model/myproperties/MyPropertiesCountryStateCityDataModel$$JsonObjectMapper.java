/*
 * Turns one JSON object into a MyPropertiesCountryStateCityDataModel and writes one back, reading
 * only the id and name keys. parse walks the object token by token and hands each value to
 * parseField, and serialize reverses this through the getters.
 */
package com.syvara.model.myproperties;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyPropertiesCountryStateCityDataModel$$JsonObjectMapper extends JsonMapper<MyPropertiesCountryStateCityDataModel> {
  @Override
  public MyPropertiesCountryStateCityDataModel parse(JsonParser jsonParser) throws IOException {
    MyPropertiesCountryStateCityDataModel instance = new MyPropertiesCountryStateCityDataModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as a JSON null or an array, gives null. skipChildren passes
    // over an array's contents so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the body of any object or array value parseField did not read, e.g. an unknown key
      // holding {...}, so the next nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyPropertiesCountryStateCityDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MyPropertiesCountryStateCityDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is a primitive and is always written, as 0 when never set; name is left out when null.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
