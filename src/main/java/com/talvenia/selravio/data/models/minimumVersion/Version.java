package com.talvenia.selravio.data.models.minimumVersion;

public class Version {
}
