/*
 * Read-only view of a game: the names on turn and both boards.
 */
package es.upm.etsisi.fis.model;

import java.util.List;

public interface IPartida {
    String getTurnoName();
    List<char[][]> getTableros();
    String getTurnoOpuestoName();
}
