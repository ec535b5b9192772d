package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.Serializable;
import java.util.ArrayList;

public final class CornerPathBuilder {
    public Object shapePath;
    public Object tempPoint;
    public Object edgeTreatment;
    public Serializable edgeTreatments;
    public Serializable tempPoints;
    public Serializable cornerTransforms;
    public Object cornerPath;
    public Serializable edgeTransforms;
    public Object edgePath;
    public Serializable tempPoints2;
    public Object boundsPath;

    public CornerPathBuilder() {
        this.edgeTreatments = new CanvasWrapper[4];
        this.edgeTransforms = new Matrix[4];
        this.cornerTransforms = new Matrix[4];
        this.tempPoint = new PointF();
        this.cornerPath = new Path();
        this.shapePath = new Path();
        this.edgeTreatment = new CanvasWrapper();
        this.tempPoints = new float[2];
        this.tempPoints2 = new float[2];
        this.edgePath = new Path();
        this.boundsPath = new Path();
        for (int i = 0; i < 4; i++) {
            ((CanvasWrapper[]) this.edgeTreatments)[i] = new CanvasWrapper();
            ((Matrix[]) this.edgeTransforms)[i] = new Matrix();
            ((Matrix[]) this.cornerTransforms)[i] = new Matrix();
        }
    }

    public void buildShapePath(ShapeModel shapeModel, float f, RectF rectF, HolderRef holderRef, Path path) {
        Matrix[] matrixArr = (Matrix[]) this.cornerTransforms;
        float[] fArr = (float[]) this.tempPoints;
        CanvasWrapper[] edgeTreatmentArr = (CanvasWrapper[]) this.edgeTreatments;
        Matrix[] matrixArr2 = (Matrix[]) this.edgeTransforms;
        path.rewind();
        ((Path) this.cornerPath).rewind();
        ((Path) this.shapePath).rewind();
        ((Path) this.shapePath).addRect(rectF, Path.Direction.CW);
        // Corner indices run clockwise: 0 top right, 1 bottom right, 2 bottom left, 3 top left.
        for (int i2 = 0; i2 < 4; i2++) {
            PointF pointF = (PointF) this.tempPoint;
            CornerDimension cornerSize = i2 != 1 ? i2 != 2 ? i2 != 3 ? shapeModel.topRightCornerSize : shapeModel.topLeftCornerSize : shapeModel.bottomLeftCornerSize : shapeModel.bottomRightCornerSize;
            CornerShape corner;
            if (i2 == 1) {
                corner = shapeModel.bottomRightCorner;
            } else if (i2 != 2) {
                if (i2 != 3) {
                    corner = shapeModel.topRightCorner;
                } else {
                    corner = shapeModel.topLeftCorner;
                }
            } else {
                corner = shapeModel.bottomLeftCorner;
            }
            CanvasWrapper edgeTreatment2 = edgeTreatmentArr[i2];
            corner.getClass();
            corner.applyRotation(edgeTreatment2, f, cornerSize.getSize(rectF));
            float f3 = (float) ((i2 + 1) % 4);
            Matrix matrix = matrixArr2[i2];
            matrix.reset();
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        pointF.set(rectF.right, rectF.top);
                    } else {
                        pointF.set(rectF.left, rectF.top);
                    }
                } else {
                    pointF.set(rectF.left, rectF.bottom);
                }
            } else {
                pointF.set(rectF.right, rectF.bottom);
            }
            matrix.setTranslate(pointF.x, pointF.y);
            matrix.preRotate(f3 * 90.0f);
            float f4 = f3 * 90.0f;
            CanvasWrapper edgeTreatment3 = edgeTreatmentArr[i2];
            fArr[0] = edgeTreatment3.endX;
            fArr[1] = edgeTreatment3.endY;
            matrixArr2[i2].mapPoints(fArr);
            matrixArr[i2].reset();
            matrixArr[i2].setTranslate(fArr[0], fArr[1]);
            matrixArr[i2].preRotate(f4);
        }
        for (int i3 = 0; i3 < 4; i3++) {
            CanvasWrapper edgeTreatment4 = edgeTreatmentArr[i3];
            edgeTreatment4.getClass();
            fArr[0] = 0.0f;
            fArr[1] = edgeTreatment4.startY;
            matrixArr2[i3].mapPoints(fArr);
            if (i3 == 0) {
                path.moveTo(fArr[0], fArr[1]);
            } else {
                path.lineTo(fArr[0], fArr[1]);
            }
            edgeTreatmentArr[i3].applyToPath(matrixArr2[i3], path);
            if (holderRef != null) {
                CanvasWrapper edgeTreatment6 = edgeTreatmentArr[i3];
                Matrix matrix = matrixArr2[i3];
                ShapeShadows shadows = (ShapeShadows) holderRef.value;
                shadows.shadowFlags.set(i3, false);
                edgeTreatment6.addConnection(edgeTreatment6.endAngle);
                shadows.cornerShadows[i3] = new PathShadowOperation(new ArrayList(edgeTreatment6.operations), new Matrix(matrix));
            }
            Path path2 = (Path) this.edgePath;
            CanvasWrapper edgeTreatment7 = (CanvasWrapper) this.edgeTreatment;
            int i4 = (i3 + 1) % 4;
            CanvasWrapper edgeTreatment8 = edgeTreatmentArr[i3];
            fArr[0] = edgeTreatment8.endX;
            fArr[1] = edgeTreatment8.endY;
            matrixArr2[i3].mapPoints(fArr);
            float[] fArr2 = (float[]) this.tempPoints2;
            CanvasWrapper edgeTreatment9 = edgeTreatmentArr[i4];
            edgeTreatment9.getClass();
            fArr2[0] = 0.0f;
            fArr2[1] = edgeTreatment9.startY;
            matrixArr2[i4].mapPoints(fArr2);
            float max = Math.max((float) Math.hypot(fArr[0] - fArr2[0], fArr[1] - fArr2[1]) - 0.001f, 0.0f);
            CanvasWrapper edgeTreatment10 = edgeTreatmentArr[i3];
            fArr[0] = edgeTreatment10.endX;
            fArr[1] = edgeTreatment10.endY;
            matrixArr2[i3].mapPoints(fArr);
            if (i3 == 1 || i3 == 3) {
                Math.abs(rectF.centerX() - fArr[0]);
            } else {
                Math.abs(rectF.centerY() - fArr[1]);
            }
            edgeTreatment7.reset(0.0f, 270.0f, 0.0f);
            (i3 != 1 ? i3 != 2 ? i3 != 3 ? shapeModel.rightEdge : shapeModel.topEdge : shapeModel.leftEdge : shapeModel.bottomEdge).getClass();
            edgeTreatment7.lineTo(max, 0.0f);
            path2.reset();
            edgeTreatment7.applyToPath(matrixArr[i3], path2);
            if (!edgeIntersects(path2, i3) && !edgeIntersects(path2, i4)) {
                edgeTreatment7.applyToPath(matrixArr[i3], path);
            } else {
                path2.op(path2, (Path) this.shapePath, Path.Op.DIFFERENCE);
                fArr[0] = 0.0f;
                fArr[1] = edgeTreatment7.startY;
                matrixArr[i3].mapPoints(fArr);
                ((Path) this.cornerPath).moveTo(fArr[0], fArr[1]);
                edgeTreatment7.applyToPath(matrixArr[i3], (Path) this.cornerPath);
            }
            if (holderRef != null) {
                Matrix matrix2 = matrixArr[i3];
                ShapeShadows shadows2 = (ShapeShadows) holderRef.value;
                shadows2.shadowFlags.set(i3 + 4, false);
                edgeTreatment7.addConnection(edgeTreatment7.endAngle);
                shadows2.edgeShadows[i3] = new PathShadowOperation(new ArrayList(edgeTreatment7.operations), new Matrix(matrix2));
            }
        }
        path.close();
        ((Path) this.cornerPath).close();
        if (((Path) this.cornerPath).isEmpty()) {
            return;
        }
        path.op((Path) this.cornerPath, Path.Op.UNION);
    }

    // Intersects the given path with the corner path at index i; the given path is modified.
    public boolean edgeIntersects(Path path, int i) {
        ((Path) this.boundsPath).reset();
        ((CanvasWrapper[]) this.edgeTreatments)[i].applyToPath(((Matrix[]) this.edgeTransforms)[i], (Path) this.boundsPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        ((Path) this.boundsPath).computeBounds(rectF, true);
        path.op((Path) this.boundsPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }

    public CornerPathBuilder(int i) {}
}
