package com.module.di

/**
 * TestData holds sample data provided through dependency injection.
 */

class TestData(val data: String)
