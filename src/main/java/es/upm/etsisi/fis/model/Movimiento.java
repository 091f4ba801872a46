package es.upm.etsisi.fis.model;

import lombok.Getter;
import lombok.Setter;

/**
 * One shot: row, column, time and match id. Partida clones a template for every shot.
 */
@Getter @Setter
public class Movimiento implements IMovimiento {

    private Long partidaId;
    private int fila;
    private int columna;
    private long time;

    @Override
    public IMovimiento cloneMovimiento() {
        Movimiento copia = new Movimiento();
        copia.setPartidaId(partidaId);
        copia.setFila(fila);
        copia.setColumna(columna);
        copia.setTime(time);
        return copia;
    }
}
