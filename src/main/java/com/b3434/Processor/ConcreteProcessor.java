package com.b3434.Processor;

import com.b3434.Bean.Parameter;

import org.apache.avro.generic.GenericRecord;

/**
 * Innermost link: it only stores the input and hands back the same record on every call, with its
 * fields cleared first, so no value from a previous input stays set.
 */
public class ConcreteProcessor extends Processor {
    public ConcreteProcessor(GenericRecord dataMap, Parameter parameter) {
        this.dataMap=dataMap;
        this.parameter = parameter;
    }

    @Override
    public GenericRecord process(String originStr) {
        this.originStr=originStr;
        for (int i=0;i<dataMap.getSchema().getFields().size();i++){
            dataMap.put(i,null);
        }

        return dataMap;
    }

}
