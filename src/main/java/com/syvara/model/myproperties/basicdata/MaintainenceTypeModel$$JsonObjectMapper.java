/*
 * Parses and writes a MaintainenceTypeModel: status, error and message are read directly, while
 * data is one nested MaintainenceTypeDataModel handled by its own mapper. parse runs the key loop
 * and parseField chooses by name; serialize writes data, error, message and status, leaving out
 * null data and null message.
 */
package com.syvara.model.myproperties.basicdata;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MaintainenceTypeModel$$JsonObjectMapper extends JsonMapper<MaintainenceTypeModel> {
  /**
   * Resolved once at class load through LoganSquare and shared by parseField and serialize.
   */
  private static final JsonMapper<MaintainenceTypeDataModel> COM_SYVARA_MODEL_MYPROPERTIES_BASICDATA_MAINTAINENCETYPEDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MaintainenceTypeDataModel.class);

  @Override
  public MaintainenceTypeModel parse(JsonParser jsonParser) throws IOException {
    MaintainenceTypeModel instance = new MaintainenceTypeModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input other than an object, including null, produces null and no model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever object or array a key's value opened and parseField did not consume,
      // keeping the parser on key boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MaintainenceTypeModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Whatever the nested mapper returns, null included, overwrites data.
      instance.setData(COM_SYVARA_MODEL_MYPROPERTIES_BASICDATA_MAINTAINENCETYPEDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsInt());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(MaintainenceTypeModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_SYVARA_MODEL_MYPROPERTIES_BASICDATA_MAINTAINENCETYPEDATAMODEL__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    // error and status are written even when never set, as 0 and false.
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
