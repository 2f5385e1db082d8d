package com.talvenia.selravio.data.models.crashreporter;

public class Environment {
}
