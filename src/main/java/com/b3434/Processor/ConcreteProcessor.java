package com.b3434.Processor;

import com.b3434.Bean.Parameter;

import org.apache.avro.generic.GenericRecord;

/**
 * Innermost link: it only stores the input and hands back the same record on every call, so values
 * from a previous input stay set unless overwritten.
 */
public class ConcreteProcessor extends Processor {
    public ConcreteProcessor(GenericRecord dataMap, Parameter parameter) {
        this.dataMap=dataMap;
        this.parameter = parameter;
    }

    @Override
    public GenericRecord process(String originStr) {
        this.originStr=originStr;

        return dataMap;
    }

}
