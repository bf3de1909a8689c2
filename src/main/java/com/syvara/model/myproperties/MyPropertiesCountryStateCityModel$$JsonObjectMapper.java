/*
 * Reads and writes a MyPropertiesCountryStateCityModel: status, error, message and a data array
 * whose items are handed one by one to the item mapper held in the static field. parse drives the
 * object loop and parseField routes each key; serialize writes the keys back in the order data,
 * error, message, status.
 */
package com.syvara.model.myproperties;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MyPropertiesCountryStateCityModel$$JsonObjectMapper extends JsonMapper<MyPropertiesCountryStateCityModel> {
  /**
   * Looked up once when this class loads and shared by every parse and serialize call for the
   * array items.
   */
  private static final JsonMapper<MyPropertiesCountryStateCityDataModel> COM_SYVARA_MODEL_MYPROPERTIES_MYPROPERTIESCOUNTRYSTATECITYDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyPropertiesCountryStateCityDataModel.class);

  @Override
  public MyPropertiesCountryStateCityModel parse(JsonParser jsonParser) throws IOException {
    MyPropertiesCountryStateCityModel instance = new MyPropertiesCountryStateCityModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Loop shape: nextToken lands on a field name, a second nextToken on its value, parseField
    // reads it, and skipChildren passes over any object or array value left unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyPropertiesCountryStateCityModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only an array fills the list; a JSON null or any other value sets data to null, and []
      // gives an empty list rather than null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MyPropertiesCountryStateCityDataModel> list = new ArrayList<MyPropertiesCountryStateCityDataModel>();
        // Example: [{"id":1,"name":"A"},null] gives two entries, because the item mapper returns
        // null for the JSON null, so the list can hold nulls.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SYVARA_MODEL_MYPROPERTIES_MYPROPERTIESCOUNTRYSTATECITYDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setData(list);
      } else {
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
  public void serialize(MyPropertiesCountryStateCityModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<MyPropertiesCountryStateCityDataModel> dataList = object.getData();
    if (dataList != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      // Null entries are dropped here, so that example list writes back as [{"id":1,"name":"A"}].
      for (MyPropertiesCountryStateCityDataModel element : dataList) {
        if (element != null) {
          COM_SYVARA_MODEL_MYPROPERTIES_MYPROPERTIESCOUNTRYSTATECITYDATAMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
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
