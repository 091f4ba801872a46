/*
 * A player, human or machine, as the game and controller use it.
 */
package es.upm.etsisi.fis.model;

import java.util.List;

public interface IJugador {

    boolean aceptarAccionComplementaria(TBarcoAccionComplementaria tipoBarcoAccionComplementaria, int cantidadDisponible);

    /**
     * Returns the shot as {row, column}, which Partida reads from indexes 0 and 1.
     */
    int[] realizaTurno(char[][] board);

    void addMovimiento(IMovimiento mov);

    String getNombre();

    void addPuntuacion(IPuntuacion puntuacion);

    List<IMovimiento> getMovimientos();

    List<IPuntuacion> getPuntuaciones();
}
