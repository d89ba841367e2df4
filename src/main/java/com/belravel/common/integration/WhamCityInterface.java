package com.belravel.common.integration;

/** An application with the Wham City integration; update() refreshes it (home screen shown). */
public interface WhamCityInterface {

    void update();
}
