/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.calranor.GooglePlay;

public class DummyClass
{

}
