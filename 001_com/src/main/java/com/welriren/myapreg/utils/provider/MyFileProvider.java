package com.welriren.myapreg.utils.provider;

import androidx.core.content.FileProvider;

/**
 * FileProvider的子类
 *
 */
public class MyFileProvider extends FileProvider {
}
