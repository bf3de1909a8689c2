/*
 * Reads and writes GetCardModel for LoganSquare; its JSON field data holds an array of GetCardData
 * and maps to the cardList property. parse walks one object and passes each field to parseField.
 * parseField reads the scalars directly and builds the list element by element with the shared
 * GetCardData mapper. serialize writes the list back as a data array, then error, message and
 * status.
 */
package com.syvara.model.myprofile.creditcard;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetCardModel$$JsonObjectMapper extends JsonMapper<GetCardModel> {
  /**
   * Looked up once when the class loads; parse and serialize share it for every card.
   */
  private static final JsonMapper<GetCardData> COM_SYVARA_MODEL_MYPROFILE_CREDITCARD_GETCARDDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetCardData.class);

  @Override
  public GetCardModel parse(JsonParser jsonParser) throws IOException {
    GetCardModel instance = new GetCardModel();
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
  public void parseField(GetCardModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Any non-array value, JSON null included, sets the list to null. If that value is an
      // object, skipChildren in parse then skips it.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetCardData> list = new ArrayList<GetCardData>();
        // The nested parse stops on each element's closing brace, so the next nextToken reaches
        // either another element or the closing bracket; [] yields an empty list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SYVARA_MODEL_MYPROFILE_CREDITCARD_GETCARDDATA__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setCardList(list);
      } else {
        instance.setCardList(null);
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
  public void serialize(GetCardModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<GetCardData> cardList = object.getCardList();
    // A null list omits the data field entirely, whereas an empty list writes "data":[].
    if (cardList != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (GetCardData element : cardList) {
        // Null entries are left out, so the written array can be shorter than the list.
        if (element != null) {
          COM_SYVARA_MODEL_MYPROFILE_CREDITCARD_GETCARDDATA__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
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
