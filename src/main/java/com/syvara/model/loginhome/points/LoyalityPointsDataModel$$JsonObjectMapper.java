package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads and writes LoyalityPointsDataModel over a Jackson stream. The five element mappers are
 * looked up once, when this class loads.
 */
public final class LoyalityPointsDataModel$$JsonObjectMapper extends JsonMapper<LoyalityPointsDataModel> {

private static final JsonMapper<com.syvara.model.loginhome.points.ConversionDataModel> COM_SYVARA_MODEL_LOGINHOME_POINTS_CONVERSIONDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.syvara.model.loginhome.points.ConversionDataModel.class);
private static final JsonMapper<com.syvara.model.loginhome.points.MilebaseModel> COM_SYVARA_MODEL_LOGINHOME_POINTS_MILEBASEMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.syvara.model.loginhome.points.MilebaseModel.class);
private static final JsonMapper<com.syvara.model.loginhome.points.PartnerDataModel> COM_SYVARA_MODEL_LOGINHOME_POINTS_PARTNERDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.syvara.model.loginhome.points.PartnerDataModel.class);
private static final JsonMapper<com.syvara.model.loginhome.points.TierDataModel> COM_SYVARA_MODEL_LOGINHOME_POINTS_TIERDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.syvara.model.loginhome.points.TierDataModel.class);
private static final JsonMapper<com.syvara.model.loginhome.points.ServiceLevelDataModel> COM_SYVARA_MODEL_LOGINHOME_POINTS_SERVICELEVELDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.syvara.model.loginhome.points.ServiceLevelDataModel.class);

  @Override
  public LoyalityPointsDataModel parse(JsonParser jsonParser) throws IOException {
    LoyalityPointsDataModel instance = new LoyalityPointsDataModel();
    // A fresh parser has no current token yet. Stepping once lets this method start at the
    // beginning of a document or at an element in the middle of an array.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, including a JSON null, gives null rather than an empty
    // instance. skipChildren moves past an array so the caller's loop stays on the right token.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a name, steps onto its value and hands it over. skipChildren then drops the
    // whole value of an unknown key whose value is an object or array, so its inner names are
    // never taken as fields. After a known list the parser is already on END_ARRAY, and skipping
    // does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LoyalityPointsDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match exactly and case-sensitively, and unknown keys are ignored. A repeated key
    // replaces the earlier list. A value that is not an array, such as null or a string, sets the
    // list to null rather than to an empty list.
    if ("conversion_rate".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ConversionDataModel> collection1 = new ArrayList<ConversionDataModel>();
        // Elements that are not objects are added as null entries. For example, [{}, null] gives a
        // list of two, and the second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.syvara.model.loginhome.points.ConversionDataModel item1 = COM_SYVARA_MODEL_LOGINHOME_POINTS_CONVERSIONDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setConversion_rate(collection1);
      } else {
        instance.setConversion_rate(null);
      }
    } else if ("miles_base".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MilebaseModel> collection2 = new ArrayList<MilebaseModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.syvara.model.loginhome.points.MilebaseModel item2 = COM_SYVARA_MODEL_LOGINHOME_POINTS_MILEBASEMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setMiles_base(collection2);
      } else {
        instance.setMiles_base(null);
      }
    } else if ("partner".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PartnerDataModel> collection3 = new ArrayList<PartnerDataModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.syvara.model.loginhome.points.PartnerDataModel item3 = COM_SYVARA_MODEL_LOGINHOME_POINTS_PARTNERDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(item3);
        }
        instance.setPartner(collection3);
      } else {
        instance.setPartner(null);
      }
    } else if ("service_level".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ServiceLevelDataModel> collection4 = new ArrayList<ServiceLevelDataModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.syvara.model.loginhome.points.ServiceLevelDataModel item4 = COM_SYVARA_MODEL_LOGINHOME_POINTS_SERVICELEVELDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection4.add(item4);
        }
        instance.setService_level(collection4);
      } else {
        instance.setService_level(null);
      }
    } else if ("tier".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TierDataModel> collection5 = new ArrayList<TierDataModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.syvara.model.loginhome.points.TierDataModel item5 = COM_SYVARA_MODEL_LOGINHOME_POINTS_TIERDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection5.add(item5);
        }
        instance.setTierData(collection5);
      } else {
        instance.setTierData(null);
      }
    }
  }

  @Override
  public void serialize(LoyalityPointsDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<ConversionDataModel> listConversion_rate = object.getConversion_rate();
    if (listConversion_rate != null) {
      jsonGenerator.writeFieldName("conversion_rate");
      jsonGenerator.writeStartArray();
      for (ConversionDataModel element1 : listConversion_rate) {
        // Null elements are dropped, so a list holding [a, null] is written back with one element.
        if (element1 != null) {
          COM_SYVARA_MODEL_LOGINHOME_POINTS_CONVERSIONDATAMODEL__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<MilebaseModel> listMiles_base = object.getMiles_base();
    if (listMiles_base != null) {
      jsonGenerator.writeFieldName("miles_base");
      jsonGenerator.writeStartArray();
      for (MilebaseModel element2 : listMiles_base) {
        if (element2 != null) {
          COM_SYVARA_MODEL_LOGINHOME_POINTS_MILEBASEMODEL__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<PartnerDataModel> listPartner = object.getPartner();
    if (listPartner != null) {
      jsonGenerator.writeFieldName("partner");
      jsonGenerator.writeStartArray();
      for (PartnerDataModel element3 : listPartner) {
        if (element3 != null) {
          COM_SYVARA_MODEL_LOGINHOME_POINTS_PARTNERDATAMODEL__JSONOBJECTMAPPER.serialize(element3, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<ServiceLevelDataModel> listService_level = object.getService_level();
    if (listService_level != null) {
      jsonGenerator.writeFieldName("service_level");
      jsonGenerator.writeStartArray();
      for (ServiceLevelDataModel element4 : listService_level) {
        if (element4 != null) {
          COM_SYVARA_MODEL_LOGINHOME_POINTS_SERVICELEVELDATAMODEL__JSONOBJECTMAPPER.serialize(element4, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<TierDataModel> listTierData = object.getTierData();
    if (listTierData != null) {
      jsonGenerator.writeFieldName("tier");
      jsonGenerator.writeStartArray();
      for (TierDataModel element5 : listTierData) {
        if (element5 != null) {
          COM_SYVARA_MODEL_LOGINHOME_POINTS_TIERDATAMODEL__JSONOBJECTMAPPER.serialize(element5, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
