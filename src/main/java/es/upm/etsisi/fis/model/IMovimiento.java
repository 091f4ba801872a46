/*
 * A move record, copied from a template and then filled in for each shot.
 */
package es.upm.etsisi.fis.model;

public interface IMovimiento {
    IMovimiento cloneMovimiento();

    void setPartidaId(Long partidaId);

    void setFila(int fila);

    void setColumna(int columna);

    void setTime(long time);
}
