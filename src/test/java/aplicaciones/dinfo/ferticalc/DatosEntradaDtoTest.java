/*
 * Tests resizing DatosEntradaDto, which keeps the old values and extrapolation flags centred in
 * the new size.
 */
package aplicaciones.dinfo.ferticalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DatosEntradaDtoTest {

    /**
     * Builds a DTO sized to the values and fills positions from 1, since positions are 1-based.
     */
    private static DatosEntradaDto dto(float... values) {
        DatosEntradaDto dto = new DatosEntradaDto();
        dto.modificarCantidadValores(values.length);
        for (int i = 0; i < values.length; i++) {
            dto.setValueForPosition(values[i], i + 1);
        }
        return dto;
    }

    @Test
    public void resizingKeepsValuesAndExtrapolatedBoxesCentred() {
        DatosEntradaDto dto = dto(1, 2, 3);
        dto.setIsCajaExtrapoladaForPosition(true, 2);
        dto.modificarCantidadValores(7);
        // Growing 3 to 7 pads 2 zeros each side, so flagged position 2 moves to 4; position 8 is
        // past the end and reads false.
        assertArrayEquals(new Float[] {0f, 0f, 1f, 2f, 3f, 0f, 0f}, dto.getValoresEntrada());
        assertTrue(dto.isCajaExtrapoladaForPosition(4));
        assertFalse(dto.isCajaExtrapoladaForPosition(8));

        dto = dto(1, 2, 3);
        dto.modificarCantidadValores(6);
        // With an odd difference of 3, one zero goes left and two go right.
        assertArrayEquals(new Float[] {0f, 1f, 2f, 3f, 0f, 0f}, dto.getValoresEntrada());

        dto = dto(1, 2, 3, 4, 5, 6, 7);
        dto.setIsCajaExtrapoladaForPosition(true, 4);
        dto.modificarCantidadValores(3);
        // Shrinking 7 to 3 drops 2 each side, so flag 4 moves to 2.
        assertArrayEquals(new Float[] {3f, 4f, 5f}, dto.getValoresEntrada());
        assertTrue(dto.isCajaExtrapoladaForPosition(2));

        dto = dto(1, 2, 3, 4, 5, 6);
        dto.modificarCantidadValores(3);
        // Shrinking 6 to 3 drops 1 on the left and 2 on the right.
        assertArrayEquals(new Float[] {2f, 3f, 4f}, dto.getValoresEntrada());
    }
}
