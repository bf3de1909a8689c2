/*
 * Reads and writes a MyPropertiesBasicModel: the usual status, error and message, two integer ids
 * country_id and state_id, and a data object handed to the MyPropertiesUpdate mapper. parse loops
 * over keys and lets parseField route each by name; serialize writes the keys in alphabetical
 * order: country_id, data, error, message, state_id, status.
 */
package com.syvara.model.myproperties.basicdata;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyPropertiesBasicModel$$JsonObjectMapper extends JsonMapper<MyPropertiesBasicModel> {
  private static final JsonMapper<MyPropertiesUpdate> COM_SYVARA_MODEL_MYPROPERTIES_BASICDATA_MYPROPERTIESUPDATE__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyPropertiesUpdate.class);

  @Override
  public MyPropertiesBasicModel parse(JsonParser jsonParser) throws IOException {
    MyPropertiesBasicModel instance = new MyPropertiesBasicModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object returns null, after skipChildren passes over any array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any object or array body that parseField left unread, e.g. under an unknown key,
      // so the next token is a field name or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyPropertiesBasicModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("country_id".equals(fieldName)) {
      // getValueAsInt yields the number, or 0 when the value is null or not numeric, so a missing
      // country_id and a null one both read as 0.
      instance.setCountry_id(jsonParser.getValueAsInt());
    } else if ("data".equals(fieldName)) {
      instance.setData(COM_SYVARA_MODEL_MYPROPERTIES_BASICDATA_MYPROPERTIESUPDATE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsInt());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString(null));
    } else if ("state_id".equals(fieldName)) {
      instance.setState_id(jsonParser.getValueAsInt());
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(MyPropertiesBasicModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both ids are primitives and always written, as 0 when unset; data and message are left out
    // when null.
    jsonGenerator.writeNumberField("country_id", object.getCountry_id());
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_SYVARA_MODEL_MYPROPERTIES_BASICDATA_MYPROPERTIESUPDATE__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("error", object.getError());
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }
    jsonGenerator.writeNumberField("state_id", object.getState_id());
    jsonGenerator.writeBooleanField("status", object.isStatus());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
