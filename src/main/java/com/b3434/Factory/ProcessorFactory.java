/*
 * Turns a JSON-encoded Parameter into an Avro record schema plus a chain of processors that fill
 * one reused record per input string. The offline path declares string fields for the raw line,
 * regex matches and split parts, then wraps a ConcreteProcessor in Origin, Regex, Split and
 * Encrypt layers as the flags allow. The JSON path takes its fields from the top-level keys of a
 * sample object and adds one JsonProcessor layer. Each public build call overwrites the static
 * schemaStr that getSchemaStr returns, so that getter reports only the most recent build.
 */
package com.b3434.Factory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.b3434.Bean.Parameter;
import com.b3434.Processor.ConcreteProcessor;
import com.b3434.Processor.EncryptProcessor;
import com.b3434.Processor.JsonProcessor;
import com.b3434.Processor.OriginProcessor;
import com.b3434.Processor.Processor;
import com.b3434.Processor.RegexProcessor;
import com.b3434.Processor.SplitProcessor;

import java.util.ArrayList;
import java.util.List;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.log4j.Logger;

public class ProcessorFactory {
    public static String getSchemaStr() {
        return schemaStr;
    }

    static Logger log = Logger.getLogger(ProcessorFactory.class);
    /**
     * Shared by every build; the last public create call wins.
     */
    private static String schemaStr;

    public static Processor createOfflineProcessor(String parameterJsonStr){
        Parameter parameter= JSONObject.parseObject(parameterJsonStr,Parameter.class);
        schemaStr=createOfflineSchema(parameter);
        log.info("OfflineSchemaStr="+schemaStr);

        return createOfflineProcessor(parameter,schemaStr);
    }

    static Processor createOfflineProcessor(Parameter parameter, String schemaStr) {
        Schema.Parser parser=new Schema.Parser();
        // Avro's parser rejects duplicate field names, so a regex field and a split field with the
        // same name make the build fail here rather than at processing time.
        Schema schema=parser.parse(schemaStr);

        Processor processor=new ConcreteProcessor(new GenericData.Record(schema),parameter);

        // The order of wrapping sets the run order, because each layer calls its inner processor
        // first. Fields are cleared, then originstr, regex and split values are written, and
        // encryption runs last over the finished values.
        if (parameter.getIsAllString()){
            processor=new OriginProcessor(processor);
        }
        if (parameter.getIsRegexed()){
            processor=new RegexProcessor(processor);
        }
        if (parameter.getIsSplited()){
            processor=new SplitProcessor(processor);
        }
        if (parameter.getIsEncrypted()){
            processor=new EncryptProcessor(processor);
        }
        return processor;
    }

    public static Processor createJsonProcessor(String parameterJsonStr,String JsonDemo){

        JSONObject jsonObjectDemo=JSONObject.parseObject(JsonDemo);
        Parameter parameter= JSONObject.parseObject(parameterJsonStr,Parameter.class);
        schemaStr = createJsonSchema(parameter,jsonObjectDemo);
        log.info("JsonSchemaStr="+schemaStr);
        return createJsonProcessor(parameter, schemaStr);
    }

    static  Processor createJsonProcessor(Parameter parameter,String schemaStr){
        Schema.Parser parser=new Schema.Parser();
        Schema schema=parser.parse(schemaStr);

        Processor processor=new ConcreteProcessor(new GenericData.Record(schema),parameter);
        processor=new JsonProcessor(processor);

        return processor;
    }

    /**
     * The type argument is not read; every field is declared as Avro string, which matches the
     * String values that the processors store.
     */
    static JSONObject createNewFieldJsonObject(String name, String type){
        JSONObject newFieldJsonObject=new JSONObject();
        newFieldJsonObject.put("name",name);
        newFieldJsonObject.put("type","string");
        return newFieldJsonObject;
    }

    public static String createJsonSchema(Parameter parameter, JSONObject jsonObject){
        com.b3434.Bean.Schema schemaJsonObject=new com.b3434.Bean.Schema();

        schemaJsonObject.setNamespace("com.taotie.json").setType("record").setName(parameter.getTopic());

        List<JSONObject> fields=new ArrayList<>();

        // Only the sample's top-level keys become fields, so a key that appears only in later
        // inputs has no slot in the record.
        for (String i:jsonObject.keySet()){
            fields.add(ProcessorFactory.createNewFieldJsonObject(i,"string"));

        }

        schemaJsonObject.setFields(fields);


        return JSON.toJSONString(schemaJsonObject);
    }

    public static String createOfflineSchema(Parameter parameter){
        com.b3434.Bean.Schema schemaJsonObject=new com.b3434.Bean.Schema();

        schemaJsonObject.setNamespace("com.taotie.offline").setType("record").setName(parameter.getTopic());

        List<JSONObject> fields=new ArrayList<>();

        // The fields appended below follow the same order as the layers: originstr, then regex
        // names, then split names.
        if (parameter.getIsAllString()){//是否保留原始字符串
            fields.add(createNewFieldJsonObject("originstr","string"));
        }

        if (parameter.getIsRegexed()){//是否正则化
            for(String i:parameter.getFiledNameRegexed()){
                fields.add(createNewFieldJsonObject(i,"string"));
            }
        }

        if (parameter.getIsSplited()){//是否切割
            for(String i:parameter.getFiledNameSplitedList()){
                fields.add(createNewFieldJsonObject(i,"string"));
            }
        }

        schemaJsonObject.setFields(fields);

        return JSON.toJSONString(schemaJsonObject);

    }
}
