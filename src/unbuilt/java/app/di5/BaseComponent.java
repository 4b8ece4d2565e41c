/*
 * Gives AppComponent an abstract base that carries the IntercomFeatureApi contract and adds no
 * members.
 */
package app.di5;

public abstract class BaseComponent implements IntercomFeatureApi { }
