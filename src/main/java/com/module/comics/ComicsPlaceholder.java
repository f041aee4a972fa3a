/*
 * Empty class with no fields or methods.
 */
package com.module.comics;

public class ComicsPlaceholder {

}
