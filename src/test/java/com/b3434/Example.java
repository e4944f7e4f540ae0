package com.b3434;

import com.b3434.Factory.ProcessorFactory;
import com.b3434.Processor.Processor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * README example: args are a parameter JSON file (offline chain), or a parameter file and a
 * sample JSON file (JSON chain); prints the schema, then one record for each line of standard input.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        String parameterJson = Files.readString(Path.of(args[0]));
        // A second argument selects the JSON chain; with one argument the offline chain is built
        // from the parameters alone.
        Processor processor = args.length > 1
                ? ProcessorFactory.createJsonProcessor(parameterJson, Files.readString(Path.of(args[1])))
                : ProcessorFactory.createOfflineProcessor(parameterJson);
        System.out.println(ProcessorFactory.getSchemaStr());

        // Decodes input as UTF-8 regardless of platform default; readLine strips line endings
        // before processing.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println(processor.process(line));
        }
    }
}
