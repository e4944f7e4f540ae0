/*
 * Base of the layered processors; each layer keeps the shared record and copies the Parameter from
 * the layer it wraps.
 */
package com.b3434.Processor;

import com.b3434.Bean.Parameter;

import java.sql.ResultSet;

import org.apache.avro.generic.GenericRecord;
import org.apache.log4j.Logger;

abstract public class Processor {
    Logger log = Logger.getLogger(Processor.class);
    String originStr;
    GenericRecord dataMap;
    ResultSet sqlResult;
    Parameter parameter;

    abstract public GenericRecord process(String originStr);
}
