/*
 * Lazily builds one shared Bt4ThFacadeImpl on the first getInstance call; the method is
 * synchronized so concurrent first callers all receive the same instance.
 */
package com.talvaria.cgmadi.bluetooth4;

import com.talvaria.cgmadi.bluetooth4.impl.Bt4ThFacadeImpl;

/**
 *
 * 蓝牙设备管理类单例
 *
 */

public class Bt4ThFacadeSingleton {

    private static Bt4ThFacade instance = null;

    private Bt4ThFacadeSingleton(){};

    public synchronized static Bt4ThFacade getInstance(){
        if(instance == null){
            instance = new Bt4ThFacadeImpl();
        }
        return instance;
    }
}
