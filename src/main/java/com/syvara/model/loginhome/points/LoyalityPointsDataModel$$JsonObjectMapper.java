/*
 * Converts the loyalty points JSON object to and from a LoyalityPointsDataModel whose five members
 * are all lists of nested models. parse checks for an opening object and then feeds each field's
 * value to parseField. parseField builds an ArrayList for the five known array keys by handing
 * each element to the matching nested mapper. serialize writes back only the lists that are
 * non-null, through the same nested mappers. The nested mappers are static, so one set is shared
 * by every call.
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LoyalityPointsDataModel$$JsonObjectMapper extends JsonMapper<LoyalityPointsDataModel> {

  /**
   * Looked up once when the class loads; each list element is parsed and written through these
   * rather than field by field here.
   */
  private static final JsonMapper<ConversionDataModel> COM_SYVARA_MODEL_LOGINHOME_POINTS_CONVERSIONDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ConversionDataModel.class);
  private static final JsonMapper<MilebaseModel> COM_SYVARA_MODEL_LOGINHOME_POINTS_MILEBASEMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MilebaseModel.class);
  private static final JsonMapper<PartnerDataModel> COM_SYVARA_MODEL_LOGINHOME_POINTS_PARTNERDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(PartnerDataModel.class);
  private static final JsonMapper<TierDataModel> COM_SYVARA_MODEL_LOGINHOME_POINTS_TIERDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(TierDataModel.class);
  private static final JsonMapper<ServiceLevelDataModel> COM_SYVARA_MODEL_LOGINHOME_POINTS_SERVICELEVELDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ServiceLevelDataModel.class);

  @Override
  public LoyalityPointsDataModel parse(JsonParser jsonParser) throws IOException {
    LoyalityPointsDataModel instance = new LoyalityPointsDataModel();
    // A parser that has not been read yet has no current token, so it is moved to the first one
    // before the object check below.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object yields null. skipChildren moves past a whole array or object
    // so the caller's parser stays in line; on a scalar it does nothing.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to the value, so parseField sees the value's first token, such
      // as START_ARRAY.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key whose value is an object or array, this skips all of it so the loop
      // resumes at the next field name. After a handled array, the parser already sits on
      // END_ARRAY, where this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LoyalityPointsDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Each known key follows the same rule: a JSON array becomes a new ArrayList, and any other
    // value sets the field to null, including JSON null or a string. Unknown keys leave the
    // instance unchanged.
    if ("conversion_rate".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ConversionDataModel> list = new ArrayList<ConversionDataModel>();
        // Each nextToken lands on an element's first token, and the element mapper reads through
        // its end. An element that is not an object is added as null, so [{...}, 5] gives a
        // two-item list whose second item is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SYVARA_MODEL_LOGINHOME_POINTS_CONVERSIONDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setConversion_rate(list);
      } else {
        instance.setConversion_rate(null);
      }
    } else if ("miles_base".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MilebaseModel> list = new ArrayList<MilebaseModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SYVARA_MODEL_LOGINHOME_POINTS_MILEBASEMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setMiles_base(list);
      } else {
        instance.setMiles_base(null);
      }
    } else if ("partner".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PartnerDataModel> list = new ArrayList<PartnerDataModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SYVARA_MODEL_LOGINHOME_POINTS_PARTNERDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setPartner(list);
      } else {
        instance.setPartner(null);
      }
    } else if ("service_level".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ServiceLevelDataModel> list = new ArrayList<ServiceLevelDataModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SYVARA_MODEL_LOGINHOME_POINTS_SERVICELEVELDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setService_level(list);
      } else {
        instance.setService_level(null);
      }
    } else if ("tier".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TierDataModel> list = new ArrayList<TierDataModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SYVARA_MODEL_LOGINHOME_POINTS_TIERDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        // The "tier" key is stored through setTierData, so the field name and the JSON key differ
        // here.
        instance.setTierData(list);
      } else {
        instance.setTierData(null);
      }
    }
  }

  @Override
  public void serialize(LoyalityPointsDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened and will
    // close itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ConversionDataModel> conversion_rateList = object.getConversion_rate();
    // A null list is left out entirely, while an empty list is written as "conversion_rate":[].
    if (conversion_rateList != null) {
      jsonGenerator.writeFieldName("conversion_rate");
      jsonGenerator.writeStartArray();
      for (ConversionDataModel element : conversion_rateList) {
        // Null elements are dropped, so a list [a, null, b] is written as two objects and reads
        // back with two items.
        if (element != null) {
          COM_SYVARA_MODEL_LOGINHOME_POINTS_CONVERSIONDATAMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<MilebaseModel> miles_baseList = object.getMiles_base();
    if (miles_baseList != null) {
      jsonGenerator.writeFieldName("miles_base");
      jsonGenerator.writeStartArray();
      for (MilebaseModel element : miles_baseList) {
        if (element != null) {
          COM_SYVARA_MODEL_LOGINHOME_POINTS_MILEBASEMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<PartnerDataModel> partnerList = object.getPartner();
    if (partnerList != null) {
      jsonGenerator.writeFieldName("partner");
      jsonGenerator.writeStartArray();
      for (PartnerDataModel element : partnerList) {
        if (element != null) {
          COM_SYVARA_MODEL_LOGINHOME_POINTS_PARTNERDATAMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<ServiceLevelDataModel> service_levelList = object.getService_level();
    if (service_levelList != null) {
      jsonGenerator.writeFieldName("service_level");
      jsonGenerator.writeStartArray();
      for (ServiceLevelDataModel element : service_levelList) {
        if (element != null) {
          COM_SYVARA_MODEL_LOGINHOME_POINTS_SERVICELEVELDATAMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Written under "tier" to match the key that parseField reads into setTierData.
    List<TierDataModel> tierDataList = object.getTierData();
    if (tierDataList != null) {
      jsonGenerator.writeFieldName("tier");
      jsonGenerator.writeStartArray();
      for (TierDataModel element : tierDataList) {
        if (element != null) {
          COM_SYVARA_MODEL_LOGINHOME_POINTS_TIERDATAMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
