package com.talvenia.selravio.data.models.crashreporter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stack frame of a crash report, serialized by Gson under the keys in each SerializedName.
 */
public class Backtrace {

    /** file */
    @Expose
    @SerializedName("file")
    private String file;

    /** function */
    @Expose
    @SerializedName("function")
    private String function;

    /** line */
    @Expose
    @SerializedName("line")
    private int line;

    /** column */
    @Expose
    @SerializedName("column")
    private int column;

    /**
     * Constructor
     */
    public Backtrace() {}

    /**
     * Constructor
     *
     * @param file Module or location where error occurred
     * @param function Function (or method) where error occurred
     * @param line Line on which error occurred
     * @param column Column where error occurred
     */
    public Backtrace(String file, String function, int line, int column) {
        // Assigns all four values as given; no validation, so nulls and negative numbers are kept.
        this.file = file;
        this.function = function;
        this.line = line;
        this.column = column;
    }

    /**
     * To access value for public property column
     *
     * @return Column where error occurred
     */
    public int getColumn() {
        return column;
    }

    /**
     * To access value for public property file
     *
     * @return Module or location where error occurred
     */
    public String getFile() {
        return file;
    }

    /**
     * To access value for public property function
     *
     * @return Function (or method) where error occurred
     */
    public String getFunction() {
        return function;
    }

    /**
     * To access value for public property line
     *
     * @return Line on which error occurred
     */
    public int getLine() {
        return line;
    }

    /**
     * To set value to public property column
     *
     * @param column Column where error occurred
     */
    public void setColumn(int column) {
        this.column = column;
    }

    /**
     * To set value to public property file
     *
     * @param file Module or location where error occurred
     */
    public void setFile(String file) {
        this.file = file;
    }

    /**
     * To set value to public property function
     *
     * @param function Function (or method) where error occurred
     */
    public void setFunction(String function) {
        this.function = function;
    }

    /**
     * To set value to public property line
     *
     * @param line Line on which error occurred
     */
    public void setLine(int line) {
        this.line = line;
    }
}
