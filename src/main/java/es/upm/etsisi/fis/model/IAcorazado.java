/*
 * Count of remaining artillery volleys that the controller reads and lowers.
 */
package es.upm.etsisi.fis.model;

public interface IAcorazado {
    int getDisponibles();

    void reduceDisponibles();
}
