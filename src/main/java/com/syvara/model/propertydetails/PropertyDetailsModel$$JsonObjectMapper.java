/*
 * Converts PropertyDetailsModel to and from JSON with Jackson streaming calls: parse walks an
 * object's fields and passes each value to parseField, which sets it on the model, and serialize
 * writes the model back. Elements of the data array go through the mapper for
 * PropertyDetailsDataModel.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PropertyDetailsModel$$JsonObjectMapper extends JsonMapper<PropertyDetailsModel> {
  /**
   * Fetched once when the class loads and reused for every data element.
   */
  private static final JsonMapper<PropertyDetailsDataModel> COM_SYVARA_MODEL_PROPERTYDETAILS_PROPERTYDETAILSDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(PropertyDetailsDataModel.class);

  @Override
  public PropertyDetailsModel parse(JsonParser jsonParser) throws IOException {
    PropertyDetailsModel instance = new PropertyDetailsModel();
    // A fresh parser has no current token yet, so it is advanced onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, JSON null included, is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested content of fields that parseField ignores; after a handled array this
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PropertyDetailsModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PropertyDetailsDataModel> list = new ArrayList<PropertyDetailsDataModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Elements that are not objects parse to null and are kept, so [{...}, null] gives two
          // entries.
          list.add(COM_SYVARA_MODEL_PROPERTYDETAILS_PROPERTYDETAILSDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setData(list);
      } else {
        instance.setData(null);
      }
    } else if ("error".equals(fieldName)) {
      // Numeric text converts, so "5" gives 5; values that cannot convert give 0.
      instance.setError(jsonParser.getValueAsInt());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(PropertyDetailsModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<PropertyDetailsDataModel> dataList = object.getData();
    if (dataList != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();

      for (PropertyDetailsDataModel element : dataList) {
        // Null entries are dropped, so the written array can be shorter than the list.
        if (element != null) {
          COM_SYVARA_MODEL_PROPERTYDETAILS_PROPERTYDETAILSDATAMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Primitives are always written; message and data are written only when non-null.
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
